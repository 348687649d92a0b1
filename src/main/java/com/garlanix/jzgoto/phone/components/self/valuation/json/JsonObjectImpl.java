package com.garlanix.jzgoto.phone.components.self.valuation.json;

import com.garlanix.jzgoto.phone.activity.business.myself.myreplace.bean.MyReplaceDetails;
import com.garlanix.jzgoto.phone.activity.business.myself.myreplace.bean.MyReplaceList;
import com.garlanix.jzgoto.phone.activity.business.myself.mysale.bean.MySaleDetails;
import com.garlanix.jzgoto.phone.activity.business.myself.mysale.bean.MySaleList;
import com.garlanix.jzgoto.phone.activity.business.myself.mystore.MyStoreDetails;
import com.garlanix.jzgoto.phone.activity.business.myself.mystore.MyStoreList;
import com.garlanix.jzgoto.phone.components.self.valuation.Style;
import com.garlanix.jzgoto.phone.models.business.myself.Mycar;
import com.garlanix.jzgoto.phone.models.business.valuation.ValuationResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses the "myself" replies: a list under "list", a single record under "detail".
 */
public class JsonObjectImpl {

	/**
	 * One Gson instance serves every parse below.
	 */
	private final Gson gson = new Gson();

	/**
	 * A missing or JSON-null "list" gives an empty list, so callers never get null. A reply whose
	 * top level is not an object throws.
	 */
	private <T> List<T> list(String json, Type type) {
		JsonElement list = root(json).get("list");
		List<T> result = list == null ? null : gson.<List<T>>fromJson(list, type);
		return result == null ? new ArrayList<T>() : result;
	}

	/**
	 * A missing or JSON-null "detail" gives null, not an empty record.
	 */
	private <T> T detail(String json, Class<T> type) {
		return gson.fromJson(root(json).get("detail"), type);
	}

	/**
	 * Malformed text throws a Gson parse exception, and a top level that is an array or a value
	 * throws IllegalStateException.
	 */
	private static JsonObject root(String json) {
		return new JsonParser().parse(json).getAsJsonObject();
	}

	public List<Mycar> parserMyCarResult(String json) {
		return list(json, new TypeToken<List<Mycar>>() {}.getType());
	}

	public Mycar parserMyloveCarResult(String json) {
		return detail(json, Mycar.class);
	}

	public List<MySaleList> parserMySaleListResult(String json) {
		return list(json, new TypeToken<List<MySaleList>>() {}.getType());
	}

	public MySaleDetails parserMySaleResult(String json) {
		return detail(json, MySaleDetails.class);
	}

	public List<MyReplaceList> parserMyReplaceListResult(String json) {
		return list(json, new TypeToken<List<MyReplaceList>>() {}.getType());
	}

	public MyReplaceDetails parserMyReplaceResult(String json) {
		return detail(json, MyReplaceDetails.class);
	}

	public List<MyStoreList> parserMyStoreListResult(String json) {
		return list(json, new TypeToken<List<MyStoreList>>() {}.getType());
	}

	public MyStoreDetails parserMyStoreResult(String json) {
		return detail(json, MyStoreDetails.class);
	}

	/**
	 * A missing key reads as "", and a number comes back as its text. A key present with JSON null
	 * throws.
	 */
	private static String string(JsonObject root, String name) {
		return root.has(name) ? root.get(name).getAsString() : "";
	}

	/** The valuation reply's prices, with the valued style's name and id. */
	public ValuationResult parserValuationResult(String json, Style style) {
		JsonObject root = root(json);
		ValuationResult result = new ValuationResult();
		// Name, id and MSRP come from the chosen style, not from the reply, so they are set even
		// when the reply has no prices.
		result.styleFullName = style.getFullName();
		result.styleId = style.getId();
		result.nowMsrp = style.getNowMsrp();
		result.c2bPrice = string(root, "C2BPrice");
		result.b2cPrice = string(root, "B2CPrice");
		result.c2bLowPrice = string(root, "C2BLowPrice");
		result.c2bUpPrice = string(root, "C2BUpPrice");
		result.b2cLowPrice = string(root, "B2CLowPrice");
		result.b2cUpPrice = string(root, "B2CUpPrice");
		return result;
	}
}

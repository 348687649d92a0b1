/*
 * Gathers the account requests into one service: login, registration, password recovery and reset,
 * auth-code sending, login-name checks, and QQ, Weibo and generic third-party logins. Each method
 * passes its typed parameter object, the result class and the handler code unchanged to the
 * inherited toRequest. The class keeps no state of its own.
 */
package com.garlanix.jzgoto.phone.services.business.login;

import android.content.Context;

import com.garlanix.jzgoto.phone.models.business.login.CheckLoginNameHasParamsModels;
import com.garlanix.jzgoto.phone.models.business.login.FindPassByMobileParamsModels;
import com.garlanix.jzgoto.phone.models.business.login.LoginParamsModels;
import com.garlanix.jzgoto.phone.models.business.login.RegisterUserParamsModels;
import com.garlanix.jzgoto.phone.models.business.login.RequestQQLoginParams;
import com.garlanix.jzgoto.phone.models.business.login.RequestWeiBoLoginParams;
import com.garlanix.jzgoto.phone.models.business.login.SendAuthCodeToMobileParamsModels;
import com.garlanix.jzgoto.phone.models.business.login.ThirdPartLoginParamsModels;

import com.garlanix.jzgoto.phone.model.BaseResultModels;
import com.garlanix.jzgoto.phone.services.common.BaseService;
import com.garlanix.jzgoto.phone.services.common.OnRequestFinishListener;

/**
 * 登录
 */
public class LoginService extends BaseService
{

	public LoginService(Context context,
			OnRequestFinishListener onRequestFinishListener)
	{
		// The context and listener only go to the BaseService constructor.
		super(context, onRequestFinishListener);
	}

	/**
	 * 车主登录
	 */
	public void toLoginJzg(LoginParamsModels loginParamsModels,
			Class<? extends BaseResultModels> resultModel, int handlerCode)
	{
		// Login and registration differ only in parameter type. The result class is not checked
		// against the request here.
		this.toRequest(loginParamsModels, resultModel, handlerCode);
	}

	/**
	 * 车主注册
	 */
	public void toRegisterJzg(RegisterUserParamsModels registerUserParamsModels,
			Class<? extends BaseResultModels> resultModel, int handlerCode)
	{
		this.toRequest(registerUserParamsModels, resultModel, handlerCode);
	}

	/**
	 * 车主密码找回
	 */
	public void toFindPassJzg(FindPassByMobileParamsModels loginParamsModels,
			Class<? extends BaseResultModels> resultModel, int handlerCode)
	{
		// toFindPassJzg and toResetPassJzg take the same FindPassByMobileParamsModels type and
		// forward it identically. What each one sends therefore depends only on the object's
		// contents and the handler code chosen by the caller.
		this.toRequest(loginParamsModels, resultModel, handlerCode);
	}

	/**
	 * 发送认证码
	 */
	public void sendAuthCodeToMobileJzg(
			SendAuthCodeToMobileParamsModels loginParamsModels,
			Class<? extends BaseResultModels> resultModel, int handlerCode)
	{
		// Sending the auth code and checking the login name are separate calls, and this class
		// does not order them before registration or recovery.
		this.toRequest(loginParamsModels, resultModel, handlerCode);
	}

	/**
	 * 检查用户是否注册
	 */
	public void checkUserHasJzg(
			CheckLoginNameHasParamsModels loginParamsModels,
			Class<? extends BaseResultModels> resultModel, int handlerCode)
	{
		this.toRequest(loginParamsModels, resultModel, handlerCode);
	}

	/**
	 * 重置密码
	 * 
	 * @param loginParamsModels
	 * @param resultModel
	 * @param handlerCode
	 */
	public void toResetPassJzg(FindPassByMobileParamsModels loginParamsModels,
			Class<? extends BaseResultModels> resultModel, int handlerCode)
	{
		this.toRequest(loginParamsModels, resultModel, handlerCode);
	}

	/**
	 * QQ登录
	 * 
	 * @param loginParamsModels
	 * @param resultModel
	 * @param handlerCode
	 * 
	 */
	public void toLoginByQQ(RequestQQLoginParams loginParamsModels,
			Class<? extends BaseResultModels> resultModel, int handlerCode)
	{
		// QQ and Weibo each have their own parameter type, while toAutoLoginByThird takes the
		// generic ThirdPartLoginParamsModels. All three reach the same toRequest.
		this.toRequest(loginParamsModels, resultModel, handlerCode);
	}

	/**
	 * 微博登录
	 * 
	 * @param loginParamsModels
	 * @param resultModel
	 * @param handlerCode
	 */
	public void toLoginByWeibo(RequestWeiBoLoginParams loginParamsModels,
			Class<? extends BaseResultModels> resultModel, int handlerCode)
	{
		this.toRequest(loginParamsModels, resultModel, handlerCode);
	}

	/**
	 * 第三方登录
	 * 
	 * @param loginParams
	 * @param resultModel
	 * @param handlerCode
	 */
	public void toAutoLoginByThird(ThirdPartLoginParamsModels loginParams,
			Class<? extends BaseResultModels> resultModel, int handlerCode)
	{
		this.toRequest(loginParams, resultModel, handlerCode);
	}
}

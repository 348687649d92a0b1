/*
 * Serializable wrapper pairing a list of RecommendCardData with a card count. The public fields
 * and the accessors reach the same state, and nothing ties CardNum to the list size.
 */
package com.garlanix.jzgoto.phone.model;

import java.io.Serializable;
import java.util.List;

public class RecommendCardList implements Serializable {

    public List<RecommendCardData> CardList;
    public int CardNum;

    public List<RecommendCardData> getCardList() {
        return CardList;
    }

    public int getCardNum() {
        return CardNum;
    }

    public void setCardList(List<RecommendCardData> cardList) {
        CardList = cardList;
    }

    public void setCardNum(int cardNum) {
        CardNum = cardNum;
    }
}

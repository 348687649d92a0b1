/*
 * Carries one CarConditionData in a PlaceholderBase subtype; create builds a new holder on each
 * call and stores the given object reference unchanged.
 */
package com.garlanix.jzgoto.phone.event;

import com.garlanix.jzgoto.phone.base.PlaceholderBase;
import com.garlanix.jzgoto.phone.model.CarConditionData;

/**
 * 车源条件数据
 */
public class ConditionHolder extends PlaceholderBase {
    public CarConditionData condition;

    public static ConditionHolder create(CarConditionData condition){
        ConditionHolder holder = new ConditionHolder();
        holder.condition = condition;
        return holder;
    }
}

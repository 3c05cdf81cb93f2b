/*
 * Builds a greenDAO equality condition, and when the value is null uses a LIKE condition on the
 * empty string instead.
 */
package cn.dradafen.base.utils;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * @Description 查询防空
 */
public class CheckNullProperty {
    public static WhereCondition eq(Property property, String value) {
        if (value == null) {
            return property.like("");
        } else {
            return property.eq(value);
        }
    }
}

// Stand-in for QuickSDK's OrderInfo (not rebuilt): toString shows the fields set.
package com.quicksdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class OrderInfo {
    private final Map<String, Object> fields = new LinkedHashMap<String, Object>();

    /**
     * The only getter here, unlike the real class's full set; it gives null until setCpOrderID is
     * called.
     */
    public String getCpOrderID() {
        return (String) fields.get("cpOrderID");
    }

    @Override
    public String toString() {
        return fields.toString();
    }

    public void setCpOrderID(String value) { fields.put("cpOrderID", value); }
    public void setGoodsName(String value) { fields.put("goodsName", value); }
    public void setCount(int value) { fields.put("count", value); }
    public void setAmount(double value) { fields.put("amount", value); }
    public void setGoodsID(String value) { fields.put("goodsID", value); }
    public void setExtrasParams(String value) { fields.put("extrasParams", value); }
}

package cn.norranix.app.entity;

import java.io.Serializable;

/**
 * Holds three String values as a Serializable bean: price, yue and status, each with a getter and
 * setter and no logic between them.
 */
public class PaySuccessChongzhi implements Serializable {

    private static final long serialVersionUID = 1L;
    
    /**
     * price and yue are text, so any arithmetic on them needs parsing, which throws on null or
     * empty input.
     */
    private String price;
    
    private String yue;
    
    private String status;
    
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getYue() {
        return yue;
    }

    public void setYue(String yue) {
        this.yue = yue;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static accessor for the serialization constant 1L.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    
    
}

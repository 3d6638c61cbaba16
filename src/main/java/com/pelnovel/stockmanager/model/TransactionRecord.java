package com.pelnovel.stockmanager.model;

import java.util.Date;
import java.util.List;

/**
 * What a purchase and a sale document hold; they are also passed between screens as JSON. Amounts
 * are Strings. A document with a name is a single-item record described by name, rate, making and
 * weight; otherwise those are null and items lists what was traded. The lists fill in clientName
 * from the client with clientId.
 */
public abstract class TransactionRecord extends FirebaseModel {

    private Date dou;
    private List<TransactionItem> items;
    private String totalQuantity;
    private String clientId;
    private String clientName;
    private String cName;
    private String billNum;

    private String name;
    private String rate;
    private String making;
    private String weight;

    protected TransactionRecord() {
        super("");
    }

    public Date getDou() {
        return dou;
    }

    public void setDou(Date dou) {
        this.dou = dou;
    }

    public List<TransactionItem> getItems() {
        return items;
    }

    public void setItems(List<TransactionItem> items) {
        this.items = items;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public String getBillNum() {
        return billNum;
    }

    public void setBillNum(String billNum) {
        this.billNum = billNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getMaking() {
        return making;
    }

    public void setMaking(String making) {
        this.making = making;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}

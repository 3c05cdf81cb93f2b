/*
 * Carries one business summary for the sguid, sname and bsdate it holds, covering sales, purchase,
 * customer-payment, supplier-payment, discount, debt and new-record figures. Counts are int and
 * amounts are long, each behind a plain getter and setter. No field is computed from another, so
 * totals such as sellowing or buyowing are only as consistent as the code that set them. No setter
 * rejects negative or out-of-range values. The class is Serializable and every field is a
 * primitive or a String, which any field added later must also be for serialization to keep
 * working.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;

public class BussinessInfo implements Serializable {

    /**
     * Long identifier whose accessors sit at the end of the class; it stays 0 until set.
     */
    private long id;
    /**
     * cguid, sguid and sname are plain strings with no format check, and are null until set.
     */
    private String cguid;
    private String sguid;
    private String sname;
    /**
     * The date is kept as a string, so sorting or comparing dates needs parsing by the reader.
     */
    private String bsdate;
    /**
     * inamount and outamount are kept independently; no net value is derived from them here.
     */
    private long inamount;
    private long outamount;
    //售单单数
    private int sellordercount;
    //售单总额
    private long selltotalamount;
    //售单优惠总额
    private long sellsmallamount;
    //售单售价总额
    private long sellamount;
    //售单实收总额
    private long sellactamount;
    //售单已收总额
    private long sellpayamount;
    //售单未收总额
    private long sellowing;
    /**
     * Sits among the sell-order sums without a comment. It is stored as set and is not tied to
     * sellpayamount.
     */
    private long paysellorderamount;
    //售单成本价总额
    private long sellcostamount;
    //售单毛利总额
    private long sellgainamount;
    //售货退货单数
    private int sellreturncount;
    //售单退货总额
    private long sellreturnamount;

    //售单取消单数
    private int sellcancelcount;
    //售单取消金额
    private long sellcancelpayamount;
    //售单取消总单数
    private int sellcanceltotalcount;


    //收客实收总额
    private long paycustamount;
    //收客已收总额
    private long paycusttotalamount;
    //收客优惠总额
    private long paycustsmallamount;
    //收客存入总额
    private long paycustdepositamount;
    //收客其他总额
    private long custotheramount;

    //进单单数
    private int buyordercount;
    //进单总额
    private long buytotalamount;
    //进单优惠总额
    private long buysmallamount;
    //进单实收总额
    private long buyactamount;
    //进单已付总额
    private long buypayamount;
    //进单未付总额
    private long buyowing;
    //进单付款总额
    private long paybuyorderamount;
    /**
     * buyactcount, buyamount and buytotalcount pair by name with sellactcount, sellamount and
     * selltotalcount on the purchase side; like every other field, they are independent of the
     * rest.
     */
    private int buyactcount;
    private long buyamount;
    /**
     * buytotalcount is an int count and buytotalamount is a long sum; the names are close, but the
     * fields are separate.
     */
    private int buytotalcount;
    //进货退货单数
    private int buyreturncount;
    //进单退货总额
    private long buyreturnamount;

    //进单取消单数
    private int buycancelcount;
    //进单取消金额
    private long buycancelpayamount;
    //进单取消总单数
    private int buycanceltotalcount;


    //付供已付总额
    private long paysuppamount;
    //付供实付总额
    private long paysupptotalamount;
    //付供优惠总额
    private long paysuppsmallamount;
    //付供其他总额
    private long suppotheramount;

    //客户优惠累计
    private long smallamountcust;
    //供应链优惠累计
    private long smallamountsupp;

    //新增的客户数量
    private int addcustcount;
    //欠款客户数量
    private int duecustcount;
    //欠款供应链数量
    private int duesuppcount;
    //欠款金额
    private long duecustamount;
    //欠款金额
    private long duesuppamount;
    //新增供应链数量
    private int addsuppcount;
    //新增的商品数量
    private int addprocount;

    /**
     * The only amount held as a String, so it may hold any text; readers that need a number must
     * parse it and handle parse failure.
     */
    private String sellscalebeforeamount;


    /**
     * Returns the raw string with no formatting or parsing.
     */
    public String getSellscalebeforeamount() {
        return sellscalebeforeamount;
    }

    public void setSellscalebeforeamount(String sellscalebeforeamount) {
        this.sellscalebeforeamount = sellscalebeforeamount;
    }

    public int getAddprocount() {
        return addprocount;
    }

    public void setAddprocount(int addprocount) {
        this.addprocount = addprocount;
    }

    /**
     * New-record counts for customers, suppliers and products are plain ints, set directly by
     * callers.
     */
    public int getAddcustcount() {
        return addcustcount;
    }

    public void setAddcustcount(int addcustcount) {
        this.addcustcount = addcustcount;
    }

    public int getAddsuppcount() {
        return addsuppcount;
    }

    public void setAddsuppcount(int addsuppcount) {
        this.addsuppcount = addsuppcount;
    }

    /**
     * Debt counts and debt amounts are set separately, so a count of 0 does not force an amount of
     * 0.
     */
    public int getDuecustcount() {
        return duecustcount;
    }

    public void setDuecustcount(int duecustcount) {
        this.duecustcount = duecustcount;
    }

    /**
     * The two debt amounts share one field comment; duecustamount goes with duecustcount, and
     * duesuppamount goes with duesuppcount.
     */
    public long getDuecustamount() {
        return duecustamount;
    }

    public void setDuecustamount(long duecustamount) {
        this.duecustamount = duecustamount;
    }

    public int getDuesuppcount() {
        return duesuppcount;
    }

    public void setDuesuppcount(int duesuppcount) {
        this.duesuppcount = duesuppcount;
    }

    public long getDuesuppamount() {
        return duesuppamount;
    }

    public void setDuesuppamount(long duesuppamount) {
        this.duesuppamount = duesuppamount;
    }

    public String getSguid() {
        return sguid;
    }

    /**
     * Nothing checks that the sguid matches sname; the two are set separately.
     */
    public void setSguid(String sguid) {
        this.sguid = sguid;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }


    public String getBsdate() {
        return bsdate;
    }

    /**
     * Accepts any string, including null or an unparsed format.
     */
    public void setBsdate(String bsdate) {
        this.bsdate = bsdate;
    }

    public long getInamount() {
        return inamount;
    }

    /**
     * Any long is stored unchanged; this class applies no unit conversion or scaling to amounts.
     */
    public void setInamount(long inamount) {
        this.inamount = inamount;
    }

    public long getOutamount() {
        return outamount;
    }

    public void setOutamount(long outamount) {
        this.outamount = outamount;
    }

    /**
     * sellordercount, sellactcount and selltotalcount are three separate ints, and none is derived
     * from another.
     */
    public int getSellordercount() {
        return sellordercount;
    }

    /**
     * Accepts any int, including negative values; no setter in this class validates its input.
     */
    public void setSellordercount(int sellordercount) {
        this.sellordercount = sellordercount;
    }

    public long getSelltotalamount() {
        return selltotalamount;
    }

    public void setSelltotalamount(long selltotalamount) {
        this.selltotalamount = selltotalamount;
    }

    public long getSellamount() {
        return sellamount;
    }

    public void setSellamount(long sellamount) {
        this.sellamount = sellamount;
    }

    public long getSellsmallamount() {
        return sellsmallamount;
    }

    public void setSellsmallamount(long sellsmallamount) {
        this.sellsmallamount = sellsmallamount;
    }

    public long getSellactamount() {
        return sellactamount;
    }

    public void setSellactamount(long sellactamount) {
        this.sellactamount = sellactamount;
    }

    public long getSellpayamount() {
        return sellpayamount;
    }

    public void setSellpayamount(long sellpayamount) {
        this.sellpayamount = sellpayamount;
    }

    /**
     * Returns the stored value, not sellactamount minus sellpayamount; nothing recomputes it when
     * those two change.
     */
    public long getSellowing() {
        return sellowing;
    }

    public void setSellowing(long sellowing) {
        this.sellowing = sellowing;
    }

    public long getPaysellorderamount() {
        return paysellorderamount;
    }

    public void setPaysellorderamount(long paysellorderamount) {
        this.paysellorderamount = paysellorderamount;
    }

    public long getSellcostamount() {
        return sellcostamount;
    }

    public void setSellcostamount(long sellcostamount) {
        this.sellcostamount = sellcostamount;
    }

    /**
     * Stored as set rather than derived from sellamount and sellcostamount.
     */
    public long getSellgainamount() {
        return sellgainamount;
    }

    public void setSellgainamount(long sellgainamount) {
        this.sellgainamount = sellgainamount;
    }

    public int getSellactcount() {
        return sellactcount;
    }

    public void setSellactcount(int sellactcount) {
        this.sellactcount = sellactcount;
    }

    public int getSellreturncount() {
        return sellreturncount;
    }

    public void setSellreturncount(int sellreturncount) {
        this.sellreturncount = sellreturncount;
    }

    public int getSelltotalcount() {
        return selltotalcount;
    }

    public void setSelltotalcount(int selltotalcount) {
        this.selltotalcount = selltotalcount;
    }

    public long getSellreturnamount() {
        return sellreturnamount;
    }

    public void setSellreturnamount(long sellreturnamount) {
        this.sellreturnamount = sellreturnamount;
    }

    /**
     * sellactcount and selltotalcount are declared after their accessors above; the order of field
     * declarations has no effect on behaviour.
     */
    private int sellactcount;
    private int selltotalcount;

    /**
     * The cancel count and the cancel total count are independent fields; nothing keeps one at or
     * below the other.
     */
    public int getSellcancelcount() {
        return sellcancelcount;
    }

    public void setSellcancelcount(int sellcancelcount) {
        this.sellcancelcount = sellcancelcount;
    }

    public long getSellcancelpayamount() {
        return sellcancelpayamount;
    }

    public void setSellcancelpayamount(long sellcancelpayamount) {
        this.sellcancelpayamount = sellcancelpayamount;
    }

    public int getSellcanceltotalcount() {
        return sellcanceltotalcount;
    }

    public void setSellcanceltotalcount(int sellcanceltotalcount) {
        this.sellcanceltotalcount = sellcanceltotalcount;
    }

    /**
     * paycustamount and paycusttotalamount are separate values; each getter returns its own field
     * as set.
     */
    public long getPaycustamount() {
        return paycustamount;
    }

    public void setPaycustamount(long paycustamount) {
        this.paycustamount = paycustamount;
    }

    public long getPaycusttotalamount() {
        return paycusttotalamount;
    }

    public void setPaycusttotalamount(long paycusttotalamount) {
        this.paycusttotalamount = paycusttotalamount;
    }

    public long getPaycustsmallamount() {
        return paycustsmallamount;
    }

    public void setPaycustsmallamount(long paycustsmallamount) {
        this.paycustsmallamount = paycustsmallamount;
    }

    public long getPaycustdepositamount() {
        return paycustdepositamount;
    }

    public void setPaycustdepositamount(long paycustdepositamount) {
        this.paycustdepositamount = paycustdepositamount;
    }

    public long getCustotheramount() {
        return custotheramount;
    }

    public void setCustotheramount(long custotheramount) {
        this.custotheramount = custotheramount;
    }

    public int getBuyordercount() {
        return buyordercount;
    }

    /**
     * Counts are int, so they cannot hold values above Integer.MAX_VALUE; amounts use long.
     */
    public void setBuyordercount(int buyordercount) {
        this.buyordercount = buyordercount;
    }

    public long getBuytotalamount() {
        return buytotalamount;
    }

    public void setBuytotalamount(long buytotalamount) {
        this.buytotalamount = buytotalamount;
    }

    public long getBuysmallamount() {
        return buysmallamount;
    }

    public void setBuysmallamount(long buysmallamount) {
        this.buysmallamount = buysmallamount;
    }

    public long getBuyactamount() {
        return buyactamount;
    }

    public void setBuyactamount(long buyactamount) {
        this.buyactamount = buyactamount;
    }

    public long getBuypayamount() {
        return buypayamount;
    }

    public void setBuypayamount(long buypayamount) {
        this.buypayamount = buypayamount;
    }

    /**
     * Like getSellowing, returns the stored figure rather than buyactamount minus buypayamount.
     */
    public long getBuyowing() {
        return buyowing;
    }

    public void setBuyowing(long buyowing) {
        this.buyowing = buyowing;
    }

    /**
     * Stored beside buypayamount; the two are independent, and neither is checked against the
     * other.
     */
    public long getPaybuyorderamount() {
        return paybuyorderamount;
    }

    public void setPaybuyorderamount(long paybuyorderamount) {
        this.paybuyorderamount = paybuyorderamount;
    }

    /**
     * The purchase cancel fields follow the same pattern as the sales ones: a count, a pay amount
     * and a total count, each stored as set.
     */
    public int getBuycancelcount() {
        return buycancelcount;
    }

    public void setBuycancelcount(int buycancelcount) {
        this.buycancelcount = buycancelcount;
    }

    public int getBuyactcount() {
        return buyactcount;
    }

    public void setBuyactcount(int buyactcount) {
        this.buyactcount = buyactcount;
    }

    public long getBuyamount() {
        return buyamount;
    }

    public void setBuyamount(long buyamount) {
        this.buyamount = buyamount;
    }

    public int getBuyreturncount() {
        return buyreturncount;
    }

    public void setBuyreturncount(int buyreturncount) {
        this.buyreturncount = buyreturncount;
    }

    public int getBuytotalcount() {
        return buytotalcount;
    }

    public void setBuytotalcount(int buytotalcount) {
        this.buytotalcount = buytotalcount;
    }

    /**
     * The return amount and return count are set separately, so a count of 0 can sit beside a
     * non-zero amount.
     */
    public long getBuyreturnamount() {
        return buyreturnamount;
    }

    public void setBuyreturnamount(long buyreturnamount) {
        this.buyreturnamount = buyreturnamount;
    }

    public long getBuycancelpayamount() {
        return buycancelpayamount;
    }

    public void setBuycancelpayamount(long buycancelpayamount) {
        this.buycancelpayamount = buycancelpayamount;
    }

    public int getBuycanceltotalcount() {
        return buycanceltotalcount;
    }

    public void setBuycanceltotalcount(int buycanceltotalcount) {
        this.buycanceltotalcount = buycanceltotalcount;
    }

    /**
     * The supplier payment getters return stored values only; paysupptotalamount is not computed
     * from paysuppamount and paysuppsmallamount.
     */
    public long getPaysuppamount() {
        return paysuppamount;
    }

    public void setPaysuppamount(long paysuppamount) {
        this.paysuppamount = paysuppamount;
    }

    public long getPaysupptotalamount() {
        return paysupptotalamount;
    }

    public void setPaysupptotalamount(long paysupptotalamount) {
        this.paysupptotalamount = paysupptotalamount;
    }

    public long getPaysuppsmallamount() {
        return paysuppsmallamount;
    }

    public void setPaysuppsmallamount(long paysuppsmallamount) {
        this.paysuppsmallamount = paysuppsmallamount;
    }

    public long getSuppotheramount() {
        return suppotheramount;
    }

    public void setSuppotheramount(long suppotheramount) {
        this.suppotheramount = suppotheramount;
    }

    /**
     * Kept apart from sellsmallamount and paycustsmallamount; nothing here adds those into it.
     */
    public long getSmallamountcust() {
        return smallamountcust;
    }

    public void setSmallamountcust(long smallamountcust) {
        this.smallamountcust = smallamountcust;
    }

    /**
     * Likewise independent of buysmallamount and paysuppsmallamount.
     */
    public long getSmallamountsupp() {
        return smallamountsupp;
    }

    public void setSmallamountsupp(long smallamountsupp) {
        this.smallamountsupp = smallamountsupp;
    }

    /**
     * Returned as stored; null if it was never set.
     */
    public String getCguid() {
        return cguid;
    }

    public void setCguid(String cguid) {
        this.cguid = cguid;
    }

    /**
     * Returns the long id, which is 0 for a new instance.
     */
    public long getId() {
        return id;
    }

    /**
     * Any long is accepted, including 0 and negative values.
     */
    public void setId(long id) {
        this.id = id;
    }
}

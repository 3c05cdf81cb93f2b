/*
 * Request data for printing one order document: document and order identifiers, the order type, a
 * details object, a print source code, a printer id list and a store id. Accessors store and
 * return values unchanged.
 */
package cn.dradafen.base.modle;

import java.util.List;

public class OrderPrint {

    /**
     * dguid	string	单据GUID
     * oguid	string	订单GUID
     * ordertype	int	单据类型(0零售，1配货发货，3采购进货，4零售退货，5采购退货
     * printers	array[string]	"","ff","23ff" 打印机列表
     * orderinfo	[]	    零售，采购，配货，退货 详情信息
     */

    private String dguid;
    private InventoryDate orderinfo;
    /**
     * An int that starts at 0, so an unset value reads the same as code 0 in the list above.
     */
    private int ordertype;
    private String oguid;
    private boolean islb=true;//是否是蓝牙
    /**
     * Held as a String here, not an int, so the source code travels as text.
     */
    private String printsource;//类型,1进货，2配货，3零售，4退货，5盘点，6商品清单
    private List<String> printers;//打印机列表id
    /**
     * Public with no accessors, so it is read and written directly.
     */
    public String sguid;//店铺

    public String getDguid() {
        return dguid;
    }

    public void setDguid(String dguid) {
        this.dguid = dguid;
    }

    public InventoryDate getOrderinfo() {
        return orderinfo;
    }

    public void setOrderinfo(InventoryDate orderinfo) {
        this.orderinfo = orderinfo;
    }

    public int getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(int ordertype) {
        this.ordertype = ordertype;
    }

    public String getOguid() {
        return oguid;
    }

    public void setOguid(String oguid) {
        this.oguid = oguid;
    }

    public String getPrintsource() {
        return printsource;
    }

    public void setPrintsource(String printsource) {
        this.printsource = printsource;
    }

    public List<String> getPrinters() {
        return printers;
    }

    public void setPrinters(List<String> printers) {
        this.printers = printers;
    }
}

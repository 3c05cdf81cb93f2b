/*
 * Holds a product's text attributes next to two GUID strings: colours, sizes, size code, standard,
 * fabric and filling fields, grade and safety codes, and nine reserve slots. Every field is a
 * String, so lists or numbers arrive as text and are not parsed here. Most fields have a getter
 * and setter. pguid and cguid have setters only, and execstandardext is public with neither.
 */
package cn.dradafen.base.modle;

public class ProAttrInfo {
    /**
     * pguid and cguid can be written but not read back through this class. Only reflection-based
     * code, such as a serializer, sees their values.
     */
    private String pguid;
    private String cguid;
    /**
     * colors and sizes are single strings, not lists. Any splitting into separate values is left
     * to whoever reads them.
     */
    private String colors;
    private String sizes;
    private String sizecode;
    private String execstandard;
    private String fabric;
    private String filler;
    private String ingredients;
    private String inside;
    private String qualitygrade;
    private String safecode;
    private String safecategory;
    private String fillcotton;
    /**
     * reserve1 to reserve9 are nine generic string slots, each with its own getter and setter.
     * This class gives them no fixed meaning.
     */
    private String reserve1;
    private String reserve2;
    private String reserve3;
    private String reserve4;
    private String reserve5;
    private String reserve6;
    private String reserve7;
    private String reserve8;
    private String reserve9;
    /**
     * Unlike execstandard, execstandardext has no accessors. Getter-based code skips it, while
     * direct field access and field-based serializers reach it.
     */
    public String execstandardext;

    public void setPguid(String pguid) {
        this.pguid = pguid;
    }

    public void setCguid(String cguid) {
        this.cguid = cguid;
    }

    public String getColors() {
        return colors;
    }

    public void setColors(String colors) {
        this.colors = colors;
    }

    public String getSizes() {
        return sizes;
    }

    public void setSizes(String sizes) {
        this.sizes = sizes;
    }

    public String getSizecode() {
        return sizecode;
    }

    public void setSizecode(String sizecode) {
        this.sizecode = sizecode;
    }

    public String getExecstandard() {
        return execstandard;
    }

    public void setExecstandard(String execstandard) {
        this.execstandard = execstandard;
    }

    public String getFabric() {
        return fabric;
    }

    public void setFabric(String fabric) {
        this.fabric = fabric;
    }

    public String getFiller() {
        return filler;
    }

    public void setFiller(String filler) {
        this.filler = filler;
    }

    public String getIngredients() {
        return ingredients;
    }

    public void setIngredients(String ingredients) {
        this.ingredients = ingredients;
    }

    public String getInside() {
        return inside;
    }

    public void setInside(String inside) {
        this.inside = inside;
    }

    public String getQualitygrade() {
        return qualitygrade;
    }

    public void setQualitygrade(String qualitygrade) {
        this.qualitygrade = qualitygrade;
    }

    public String getSafecode() {
        return safecode;
    }

    public void setSafecode(String safecode) {
        this.safecode = safecode;
    }

    public String getSafecategory() {
        return safecategory;
    }

    public void setSafecategory(String safecategory) {
        this.safecategory = safecategory;
    }

    public String getFillcotton() {
        return fillcotton;
    }

    public void setFillcotton(String fillcotton) {
        this.fillcotton = fillcotton;
    }

    public String getReserve1() {
        return reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public String getReserve2() {
        return reserve2;
    }

    public void setReserve2(String reserve2) {
        this.reserve2 = reserve2;
    }

    public String getReserve3() {
        return reserve3;
    }

    public void setReserve3(String reserve3) {
        this.reserve3 = reserve3;
    }

    public String getReserve4() {
        return reserve4;
    }

    public void setReserve4(String reserve4) {
        this.reserve4 = reserve4;
    }

    public String getReserve5() {
        return reserve5;
    }

    public void setReserve5(String reserve5) {
        this.reserve5 = reserve5;
    }

    public String getReserve6() {
        return reserve6;
    }

    public void setReserve6(String reserve6) {
        this.reserve6 = reserve6;
    }

    public String getReserve7() {
        return reserve7;
    }

    public void setReserve7(String reserve7) {
        this.reserve7 = reserve7;
    }

    public String getReserve8() {
        return reserve8;
    }

    public void setReserve8(String reserve8) {
        this.reserve8 = reserve8;
    }

    public String getReserve9() {
        return reserve9;
    }

    public void setReserve9(String reserve9) {
        this.reserve9 = reserve9;
    }
}

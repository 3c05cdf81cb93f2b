/*
 * Company details with name, mobile, address and logo as strings, each with a getter and a setter.
 * currintegral is a public long that callers access directly.
 */
package cn.dradafen.base.modle;

public class CompanySave {
    private String name;
    private String mobile;
    private String address;
    private String logo;
    public long currintegral;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}

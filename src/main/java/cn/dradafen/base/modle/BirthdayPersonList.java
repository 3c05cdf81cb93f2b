/*
 * One read-only row: a client name, a person name and a birthday string.
 */
package cn.dradafen.base.modle;

public class BirthdayPersonList {
    private String clientname;
    private String name;
    private String birthday;

    public String getClientname() {
        return clientname;
    }

    public String getName() {
        return name;
    }

    public String getBirthday() {
        return birthday;
    }
}

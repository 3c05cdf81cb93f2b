/*
 * Holds a customer list response: customers grouped under heading letters, a summary with the
 * total count and balance, and a flat details list. Clientletters pairs one heading with the
 * customers filed under it, and Summary carries the totals row.
 */
package cn.dradafen.base.modle;

import java.util.ArrayList;

public class CustomerListSource {

    /**
     * "letters": [ 客户集合
     {
     "letter": "@", 列表标题，如果是列表汇总则是E，否则为按字母排序
     "details": [ 首字母为某字母的客户集合
     {
     "abscount": 0,
     "address": "",          //地址
     "balanceamount": 0,
     "cguid": "",           //客户编号
     "clientname": "散户",
     "levelname": "",
     "phone": ""            //联系方式
     }
     ]
     }
     ],
     "summary": { 汇总
     "totalcount": 1,        //客户总数量
     "balanceamount": 0,     //客户总金额
     "showtype": 1
     }
     */
    private ArrayList<Clientletters> letters;
    private Summary summary;
    /**
     * Flat customer list kept beside the grouped letters; both hold Customer objects and stay null
     * until set.
     */
    private ArrayList<Customer> details;

    public ArrayList<Clientletters> getLetters() {
        return letters;
    }

    public void setLetters(ArrayList<Clientletters> letters) {
        this.letters = letters;
    }

    public Summary getSummary() {
        return summary;
    }

    public void setSummary(Summary summary) {
        this.summary = summary;
    }

    public ArrayList<Customer> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<Customer> details) {
        this.details = details;
    }


    /**
     * One section of the grouped list: a heading string and its customers, both null until set.
     */
    public static class Clientletters {

        private String letter;
        private ArrayList<Customer> details;

        public ArrayList<Customer> getDetails() {
            return details;
        }

        public void setDetails(ArrayList<Customer> details) {
            this.details = details;
        }

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }
    }

    public static class Summary {
        private int totalcount;
        /**
         * Held as a long, unlike the int count, so the balance can go past the int range.
         */
        private long balanceamount;
        /**
         * Defaults to 1, so a Summary built without setting it still reports that a totals row is
         * shown.
         */
        private int showtype = 1;   // 1表示固定有汇总

        public int getTotalcount() {
            return totalcount;
        }

        public void setTotalcount(int totalcount) {
            this.totalcount = totalcount;
        }

        public long getBalanceamount() {
            return balanceamount;
        }

        public void setBalanceamount(long balanceamount) {
            this.balanceamount = balanceamount;
        }

        public int getShowtype() {
            return showtype;
        }

        public void setShowtype(int showtype) {
            this.showtype = showtype;
        }
    }
}

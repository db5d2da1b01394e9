/*
 * Holds one jackpot entry as strings (draw number, draw date and amount); the constructor leaves
 * title unset, and ITEMS is one static list shared by all callers.
 */
package ice.tech.bo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Jackpot implements Serializable{

    public static List<Jackpot> ITEMS = new ArrayList<Jackpot>();

    public String draw_no, draw_date, jackpot, title;

    public Jackpot(String sDrawNo, String sDrawDate, String sJackpot) {

        this.draw_no = sDrawNo;
        this.draw_date = sDrawDate;
        this.jackpot = sJackpot;

    }

    public Jackpot() {

    }

}

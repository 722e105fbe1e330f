/*
 * Holds preformatted strings for one hub card, all fixed at construction, plus a mutable expanded
 * flag that the caller sets as the card opens and closes. Nothing here parses or adds up amounts,
 * so the caller computes and formats each value before passing it in.
 */
package app.model;

/**
 * One hub card of the month by month business share: the hub's summed current month (cumulative)
 * and previous month amounts, seats and shares, and whether its card is open (expanded 1).
 */
public class HubData {

    private final String hubName;
    private final String cumAvgAmount;
    private final String cumSeatsSold;
    private final String cumInPercent;
    private final String prevAvgAmount;
    private final String prevSeatsSold;
    private final String prevInPercent;
    /**
     * Stays null until setExpanded is called, since the constructor does not set it; code that
     * compares it to 1 must allow for null, because unboxing a null Integer throws a
     * NullPointerException.
     */
    private Integer expanded;

    /**
     * Current month values come first, then previous month; all seven are Strings, so swapping two
     * of them still compiles.
     */
    public HubData(String hubName, String cumAvgAmount, String cumSeatsSold, String cumInPercent,
                   String prevAvgAmount, String prevSeatsSold, String prevInPercent) {
        this.hubName = hubName;
        this.cumAvgAmount = cumAvgAmount;
        this.cumSeatsSold = cumSeatsSold;
        this.cumInPercent = cumInPercent;
        this.prevAvgAmount = prevAvgAmount;
        this.prevSeatsSold = prevSeatsSold;
        this.prevInPercent = prevInPercent;
    }

    public String getHubName() {
        return hubName;
    }

    public String getCumAvgAmount() {
        return cumAvgAmount;
    }

    public String getCumSeatsSold() {
        return cumSeatsSold;
    }

    public String getCumInPercent() {
        return cumInPercent;
    }

    public String getPrevAvgAmount() {
        return prevAvgAmount;
    }

    public String getPrevSeatsSold() {
        return prevSeatsSold;
    }

    public String getPrevInPercent() {
        return prevInPercent;
    }

    public Integer getExpanded() {
        return expanded;
    }

    public void setExpanded(Integer expanded) {
        this.expanded = expanded;
    }
}

package app.model;

/**
 * One state row of the average ticket price report: the state's name, its summed average fare and
 * whether its row is open (selected 1) or closed (0).
 */
public class StateFare {

    private final String stateName;
    private final String fare;
    private Integer selected;

    public StateFare(String stateName, String fare) {
        this.stateName = stateName;
        this.fare = fare;
    }

    public String getStateName() {
        return stateName;
    }

    public String getFare() {
        return fare;
    }

    public Integer getSelected() {
        return selected;
    }

    public void setSelected(Integer selected) {
        this.selected = selected;
    }
}

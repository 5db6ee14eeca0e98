package unnamed;

/**
 * A rider of a plan: its id and name come from PlanRiders; the term and sum assured are what the
 * user entered for it.
 */
public class RiderItem {
    public int id;
    public String name;
    public int termYears;
    public float sumAssured;

    public RiderItem() {
    }
}

package rp.sayem.rapidpr.dto;

/**
 * One row of the section list.
 */
public class SingleItemData {

    private String title;

    /**
     * The title is stored as given; null is not rejected.
     */
    public SingleItemData(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}

package banner;

/**
 * A banner page: an image from a URL or from the app's resources, and its title.
 */
public class BannerItem {
    public String title;
    public String imageUrl;
    /**
     * 0 when not set, as ints default to 0.
     */
    public int imageResId;
}

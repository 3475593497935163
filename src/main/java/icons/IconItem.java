package icons;

/** An icon that an {@link app.icon.IconSource} may supply; the sources read nothing from it yet. */
public class IconItem {
}

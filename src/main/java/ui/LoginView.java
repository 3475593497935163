package ui;

/** The login screen, as its presenter sees it; the presenter calls nothing on it yet. */
public interface LoginView {
}

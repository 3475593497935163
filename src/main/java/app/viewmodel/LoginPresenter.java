/*
 * Holds a LoginView and a NullOfflineService created in the constructor, but defines no methods
 * that use them.
 */
package app.viewmodel;

import androidx.annotation.NonNull;

import service.OfflineService;
import app.service.NullOfflineService;
import ui.LoginView;

public class LoginPresenter {
    private LoginView view;
    private OfflineService model;

    public LoginPresenter(@NonNull LoginView loginView) {
        this.view = loginView;
        model = new NullOfflineService();
    }


}

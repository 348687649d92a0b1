package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.settings.GetPushStatusResultModels;
import com.garlanix.jzgoto.phone.model.settings.GradeJzgResultModels;

/**
 * Screen contract for the settings: the push switch and the app's grade.
 */
public interface SettingsView extends app.core.base.view.LoadingView {
    void showPushStatus(GetPushStatusResultModels result);

    void showGrade(GradeJzgResultModels result);

    /**
     * The one hide call shared by the push-status and grade results.
     */
    void hideSettings();
}

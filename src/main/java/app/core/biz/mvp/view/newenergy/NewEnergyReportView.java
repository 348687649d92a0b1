package app.core.biz.mvp.view.newenergy;

import com.garlanix.jzgoto.phone.model.newenergy.NewEnergyReportBean;

import app.core.base.view.LoadingView;

/** The list of a user's new-energy reports: told one page of them. */
public interface NewEnergyReportView extends LoadingView {

    /**
     * Called on the main thread with one page; failures go through RequestFailedAction instead.
     */
    void showReportList(NewEnergyReportBean data);
}

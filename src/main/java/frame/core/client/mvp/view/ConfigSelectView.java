package frame.core.client.mvp.view;

import com.garlanix.jzgoto.phone.model.vinrecognition.VinQueryReportBean;

import app.core.base.view.LoadingView;

/** The configuration choice of a VIN report: the report's styles arrive, and a chosen style opens the report. */
public interface ConfigSelectView extends LoadingView {
    /**
     * Gets the report's data, which holds the styles to choose among.
     */
    void onReportLoaded(VinQueryReportBean reportBean);

    /**
     * Called once the server has confirmed the chosen style.
     */
    void openReportActivity();
}

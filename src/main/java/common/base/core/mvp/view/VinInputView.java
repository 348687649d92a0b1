package common.base.core.mvp.view;

import com.garlanix.jzgoto.phone.model.vinrecognition.LicenseBean;

import app.core.base.view.LoadingView;

/** The VIN input: told what a photographed driving licence was read as. */
public interface VinInputView extends LoadingView {
    /**
     * Never null: the presenter sends an empty bean when the reply has none.
     */
    void onVinRecognized(LicenseBean licenseInfo);
}

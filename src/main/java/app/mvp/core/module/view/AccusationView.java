package app.mvp.core.module.view;

import com.garlanix.jzgoto.phone.model.user.JuBaoType;
import com.garlanix.jzgoto.phone.model.user.JuBaoUploadImage;

import java.util.List;

/**
 * Screen contract for a report (accusation): its kinds, each uploaded picture and the result.
 */
public interface AccusationView extends app.core.base.view.LoadingView {
    void showJuBaoTypes(List<JuBaoType> types);

    /** A picture is up, or null when there was none to send. */
    void onImageUploaded(JuBaoUploadImage image);

    /**
     * Gets the server's message for the submitted report.
     */
    void showSubmitResult(String result);

    /**
     * Called just before showSubmitResult once a report is accepted.
     */
    void onRequestFinished();
}

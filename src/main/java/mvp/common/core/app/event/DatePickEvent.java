package mvp.common.core.app.event;

/**
 * A date picked for the view whose id is targetId.
 */
public class DatePickEvent {
    /**
     * The id of the view the date is for, so several pickers on one screen can be told apart.
     */
    public int targetId;
    public int year;
    public int month;
}

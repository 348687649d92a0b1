/*
 * Describes which photo slot a locally picked image belongs to: a task type, a position, and a
 * flag for the driving-licence case. The values are set only in the constructors and have no
 * setters, so an instance cannot change after it is built.
 */
package com.garlanix.jzgoto.phone.model.vinrecognition;

import java.io.Serializable;

public class SelectLocalPhotoExtra implements Serializable {

    private int taskType;

    private int position;

    /**
     * 特殊处理, 行驶证专用
     */
    private boolean isDrivingLicense = false;

    /**
     * The two-argument form leaves isDrivingLicense false, the same as the field's default.
     */
    public SelectLocalPhotoExtra(int taskType, int position) {
        this.taskType = taskType;
        this.position = position;
        this.isDrivingLicense = false;
    }

    /**
     * Use this form to mark a driving-licence pick. Passing false gives the same result as the
     * two-argument constructor.
     */
    public SelectLocalPhotoExtra(int taskType, int position, boolean isDrivingLicense) {
        this.taskType = taskType;
        this.position = position;
        this.isDrivingLicense = isDrivingLicense;
    }

    public int getPosition() {
        return position;
    }

    public int getTaskType() {
        return taskType;
    }

    public boolean isDrivingLicense() {
        return this.isDrivingLicense;
    }

}

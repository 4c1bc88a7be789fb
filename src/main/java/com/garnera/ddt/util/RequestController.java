package com.garnera.ddt.util;

import com.garnera.ddt.base.BaseModel;

/**
 * Remembers the page whose requests are running (pages tag requests with their simple class
 * name) so that leaving the form can cancel them.
 */
public class RequestController {

    private static final RequestController INSTANCE = new RequestController();
    private Object target;

    private RequestController() {
    }

    public static RequestController getInstance() {
        return INSTANCE;
    }

    public void setTarget(Object target) {
        this.target = target;
    }

    /** Cancels the requests tagged by the current target, then forgets it. */
    public void cancel() {
        if (target != null) {
            BaseModel.httpService.cancelTag(target.getClass().getSimpleName());
            target = null;
        }
    }
}

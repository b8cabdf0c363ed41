/*
 * A VolleyError that keeps its message in its own field, so setMessage can change what getMessage
 * returns after construction.
 */
package com.syvetor.basis.net;

import com.android.volley.VolleyError;

public class StarbabaServerError extends VolleyError {

    private String message;

    public StarbabaServerError() {
        super();
    }

    public StarbabaServerError(String message) {
        super(message);
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

/*
 * Writes JSON text incrementally into out and tracks nesting with a stack of Scope values. open
 * and close push and pop scopes, with array and endArray as the array forms. value writes one
 * element after beforeValue has emitted any comma and newline. With an indent, each element and
 * each closing bracket of a non-empty container starts on a new line, indented once per open
 * level; without an indent, the output is compact. Only one top-level root is accepted.
 */
package com.syvetor.basis.utils.orderjson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.JsonArrayWrapper;

public class JSONStringer {

    /**
     * Public, so callers can read it or append to it directly; direct appends skip every scope
     * check.
     */
    public final StringBuilder out = new StringBuilder();

    /**
     * The EMPTY and NONEMPTY variants tell beforeValue whether a comma is needed.
     */
    public enum Scope {
        EMPTY_ARRAY,
        NONEMPTY_ARRAY,
        EMPTY_OBJECT,
        DANGLING_KEY,
        NONEMPTY_OBJECT,
        NULL
    }

    private final List<Scope> stack = new ArrayList<>();
    private final String indent;

    public JSONStringer() {
        indent = null;
    }

    /**
     * indentSpaces sets the width of one level, so 2 gives two spaces per open scope. A negative
     * value makes the array allocation throw NegativeArraySizeException.
     */
    public JSONStringer(int indentSpaces) {
        char[] chars = new char[indentSpaces];
        Arrays.fill(chars, ' ');
        indent = new String(chars);
    }

    public JSONStringer array() throws JSONException {
        return open(Scope.EMPTY_ARRAY, "[");
    }

    public JSONStringer endArray() throws JSONException {
        return close(Scope.EMPTY_ARRAY, Scope.NONEMPTY_ARRAY, "]");
    }

    public JSONStringer open(Scope empty, String openBracket) throws JSONException {
        // An empty stack with text already in out means a root has been closed, so
        // array().endArray().array() throws here.
        if (stack.isEmpty() && out.length() > 0) {
            throw new JSONException("Nesting problem: multiple top-level roots");
        }
        // The new container counts as a value of its parent, so the parent's comma and newline
        // come first.
        beforeValue();
        stack.add(empty);
        out.append(openBracket);
        return this;
    }

    public JSONStringer close(Scope empty, Scope nonempty, String closeBracket) throws JSONException {
        Scope context = peek();
        if (context != nonempty && context != empty) {
            throw new JSONException("Nesting problem");
        }
        stack.remove(stack.size() - 1);
        // Only a non-empty container gets a newline before its bracket, so an empty array stays []
        // even when indented. The scope is popped first, so the bracket lines up with its parent's
        // depth.
        if (context == nonempty) {
            newline();
        }
        out.append(closeBracket);
        return this;
    }

    private Scope peek() throws JSONException {
        if (stack.isEmpty()) {
            throw new JSONException("Nesting problem");
        }
        return stack.get(stack.size() - 1);
    }

    private void replaceTop(Scope topOfStack) {
        stack.set(stack.size() - 1, topOfStack);
    }

    public JSONStringer value(Object value) throws JSONException {
        // Any value outside a container throws, so a bare top-level scalar cannot be written.
        if (stack.isEmpty()) {
            throw new JSONException("Nesting problem");
        }
        // A JsonArrayWrapper receives this stringer through writeTo and does its own writing;
        // beforeValue is not called for it here.
        if (value instanceof JsonArrayWrapper) {
            ((JsonArrayWrapper) value).writeTo(this);
            return this;
        }
        // Ready-made JSONArray and JSONObject values are appended through their own toString, so
        // the indent does not reach inside them.
        if (value instanceof JSONArray || value instanceof JSONObject) {
            beforeValue();
            out.append(value.toString());
            return this;
        }
        beforeValue();
        // These append their text forms: null for both null and JSONObject.NULL, and true or false
        // for booleans.
        if (value == null || value == JSONObject.NULL || value instanceof Boolean) {
            out.append(value);
        } else if (value instanceof Number) {
            // numberToString rejects NaN and infinite values with a JSONException.
            out.append(JSONObject.numberToString((Number) value));
        } else {
            // Any other object is quoted and escaped from its toString.
            string(value.toString());
        }
        return this;
    }

    private void string(String value) {
        out.append("\"");
        for (int i = 0, length = value.length(); i < length; i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"':
                case '\\':
                // Slash is escaped as well, so a/b comes out as a\/b.
                case '/':
                    out.append('\\').append(c);
                    break;
                case '\t':
                    out.append("\\t");
                    break;
                case '\b':
                    out.append("\\b");
                    break;
                case '\n':
                    out.append("\\n");
                    break;
                case '\r':
                    out.append("\\r");
                    break;
                case '\f':
                    out.append("\\f");
                    break;
                default:
                    // Other characters up to 0x1F get a lowercase four-digit hex escape after a
                    // backslash and u, so 0x1B becomes u001b. Characters above 0x1F are written as
                    // they are.
                    if (c <= 0x1F) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
                    break;
            }
        }
        out.append("\"");
    }

    private void newline() {
        if (indent == null) {
            return;
        }
        out.append("\n");
        // Writes one indent per scope still on the stack, so depth 2 with a 4-space indent gives 8
        // spaces.
        for (int i = 0; i < stack.size(); i++) {
            out.append(indent);
        }
    }

    private void beforeValue() throws JSONException {
        if (stack.isEmpty()) {
            return;
        }
        Scope context = peek();
        // The first element of an array only marks the array non-empty, so no comma is written
        // before it.
        if (context == Scope.EMPTY_ARRAY) {
            replaceTop(Scope.NONEMPTY_ARRAY);
            newline();
        } else if (context == Scope.NONEMPTY_ARRAY) {
            out.append(',');
            newline();
        } else if (context != Scope.NULL) {
            throw new JSONException("Nesting problem");
        }
    }

    @Override
    public String toString() {
        // Returns null rather than an empty string when nothing has been written.
        return out.length() == 0 ? null : out.toString();
    }
}

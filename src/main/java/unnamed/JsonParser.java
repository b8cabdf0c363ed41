package unnamed;

import org.json.JSONException;

public class JsonParser {

    private final String text;
    private int position;

    public JsonParser(String text) {
        this.text = (text == null || !text.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
                ? text
                : text.substring(1);
    }

    private JsonArrayWrapper parseArray() throws JSONException {
        JsonArrayWrapper wrapper = new JsonArrayWrapper();
        boolean commaSeen = false;
        while(true) {
            int nextChar = nextClean();
            switch(nextChar) {
                case -1:
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                case ',': case ';':
                    wrapper.appendObject(null); // empty element, add null and retry
                    break;
                case ']':
                    if (commaSeen) {
                        wrapper.appendObject(null); // a trailing separator adds a null element
                    }
                    return wrapper;
                default:
                    position--;
                    wrapper.appendObject(nextValue());
                    char nc = (char)nextClean();
                    switch(nc) {
                        case ',': case ';':
                            break;
                        case ']':
                            return wrapper;
                        default:
                            throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
            }
            commaSeen = true;
        }
    }

    private JsonObjectValue parseObject() throws JSONException {
        JsonObjectValue object = new JsonObjectValue();
        int firstNonWhitespace = nextClean();
        if(firstNonWhitespace == '}') {
            return object;
        } else if(firstNonWhitespace != -1) {
            position--;
        }
        do {
            Object next = nextValue();
            if(!(next instanceof String)) {
                if(next == null) {
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + next + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getClass().getName());
                }
            }
            int nextChar = nextClean();
            if(nextChar != ':' && nextChar != '=') {
                throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + (next));
            }
            if(position < text.length() && text.charAt(position) == '>') {
                position++;
            }
            object.put((String)next, nextValue());
            nextChar = nextClean();
            switch(nextChar) {
                case ';': case ',':
                    break;
                case '}':
                    return object;
                default:
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } while(true);
    }

    private char readEscape() throws JSONException {
        char ce = text.charAt(position++);
        switch(ce) {
            case 'b':
                return '\b';
            case 't':
                return '\t';
            case 'n':
                return '\n';
            case 'f':
                return '\f';
            case 'r':
                return '\r';
            case 'u':
                if(position + 4 > text.length()) {
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                String hexChars = text.substring(position, position + 4);
                position += 4;
                try {
                    return (char)Integer.parseInt(hexChars, 16);
                } catch(NumberFormatException nfe) {
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + hexChars);
                }
            default:
                return ce;
        }
    }

    private String readUntil(String endings) {
        int start = position;
        
        for (int i = position; i < text.length(); i++) {
            char nc = text.charAt(i);
            if (nc == '\r' || nc == '\n' || endings.indexOf(nc) != -1) {
                position = i;
                return text.substring(start, position);
            }
        }
        
        position = text.length();
        return text.substring(start);
    }
    
    private void skipToEndOfLine() {
        for (int i = position; i < text.length(); i++) {
            char ch = text.charAt(i);

            if (ch == '\r' || ch == '\n') {
                position = i + 1;
                return;
            }
        }
        position = text.length();
    }

    private Object parseLiteral() throws JSONException {
        String lit = readUntil(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int litlen = lit.length();

        if(litlen == 0) {
            throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(lit)) {
            return JsonObjectValue.NULL;
        } else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(lit)) {
            return Boolean.TRUE;
        } else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(lit)) {
            return Boolean.FALSE;
        }

        if(lit.indexOf('.') == -1) { // does number look like an integer?
            int base = 10;
            String number = lit;
            if (lit.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || lit.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                number = lit.substring(2);
                base = 16;
            } else if (lit.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && lit.length() > 1) {
                number = lit.substring(1);
                base = 8;
            }
            try {
                Long longValue = Long.parseLong(number, base); // use long to avoid Int overflow
                if(longValue <= Integer.MAX_VALUE && longValue >= Integer.MIN_VALUE) { // does longValue fit into an int?
                    return longValue.intValue();
                } else {
                    return longValue;
                }
            } catch (NumberFormatException e) { /* Ignore the exception, this wasn't a parsable integer */ }
        }
        try {
            return Double.valueOf(lit);
        } catch(NumberFormatException e) {
            return new String(lit); // a string is ok too
        }
    }
    
    private int nextClean() throws JSONException {
        for(;;) {
            if(position < text.length()) {
                char c = text.charAt(position++);
                switch(c) {
                    case '\t': case ' ': case '\n': case '\r':
                        continue;
                    case '/':
                        if(position == text.length()) {
                            return c;
                        }
                        
                        switch (text.charAt(position)) {
                            case '*': // skip a ML comment
                                position++;
                                int commentEndPosition = text.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}), position);

                                if(commentEndPosition == -1) {
                                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                position = commentEndPosition + 2;
                                continue;
                               
                            case '/': // skip an EOL comment
                                position++;
                                skipToEndOfLine();
                                continue;
                                
                            default:
                                return c;
                        }
                    case '#': // Skip a # comment.
                        skipToEndOfLine();
                        continue;
                    default:
                        return c;
                }
            }
            return -1;
        }
    }

    public String nextTo(char delimiter) {
        return readUntil(String.valueOf(delimiter)).trim();
    }

    /**
     * Returns a syntax error with message and current position details
     * @param message The error's message
     * @return <code>JSONException</code> describing the error
     */
    public JSONException syntaxError(String message) {
        return new JSONException(message + this);
    }


    public String nextTo(String delimiters) {
        if(delimiters == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return readUntil(delimiters).trim();
    }

    /**
     * Consumes the next character and checks it against the expected one.
     * @param expected The expected character
     * @return The character that was read
     * @throws JSONException if the character does not match
     */
    public char expect(char expected) throws JSONException {
        char actual = next();
        if(actual != expected) {
            throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + expected + StringDecoder.decode(new byte[]{}, new byte[]{}) + actual);
        }
        return actual;
    }

    /**
     * Returns the next characters of the input.
     * @param quantity The number of characters to read
     * @return      A String of that many characters.
     * @throws JSONException if fewer characters remain.
     */
    public String next(int quantity) throws JSONException {
        if(position + quantity > text.length()) {
            throw syntaxError(quantity + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String result = text.substring(position, position + quantity);
        position += quantity;
        return result;
    }

    /**
     * Locates the next value; note comma and whitespace are not part of the
     * value
     * @return JsonObjectValue.NULL, Boolean, Integer, Long, Double, String, JsonObjectValue
     * or JsonArrayWrapper depending on the value
     * @throws JSONException
     */
    public Object nextValue() throws JSONException {
        int c = nextClean();
        switch(c) {
            case -1:
                throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            case '{':
                return parseObject();
            case '[':
                return parseArray();
            case '"': case '\'':
                return nextString((char)c);
            default:
                position--;
                return parseLiteral();
        }
    }

    /**
     * The next character of the input stream. If at the end then \0 is returned
     * @return The byte as an integer or \0 at the end of the stream
     */
    public char next() {
        return (position < text.length() ? text.charAt(position++) : 0);
    }

    public String nextString(char quote) throws JSONException {
        int origPosition = position;
        StringBuilder buffer = null;
        while (position < text.length()) {
            char ch = text.charAt(position++);
            if (ch == quote) {
                return buffer == null ?
                        new String(text.substring(origPosition, position - 1)) :
                            buffer.append(text, origPosition, position - 1).toString();
            } else if (ch == '\\') {
                if (position == text.length()) {
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (buffer == null) {
                    buffer = new StringBuilder();
                }
                buffer.append(text, origPosition, position - 1);
                buffer.append(readEscape());
                origPosition = position;
            }
        }
        throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean more() {
        return position < text.length();
    }

    /**
     * Steps back one character, but not before the start
     */
    public void back() {
        position = (--position == -1 ? 0 : position);
    }

    /**
     * Skip characters until past the requested string.
     *
     * @param to
     *            A string to skip past.
     */
    public void skipPast(String to) {
        int index = text.indexOf(to, position);
        position = (index == -1 ? text.length() : to.length() + index);
    }

    /**
     * Return the next character that isn't whitespace
     * @return The character or <code>(char)0x00</code> at the end of the stream
     * @throws JSONException The underlying stream may be closed
     */
    public char nextCleanChar() throws JSONException {
        int next = nextClean();
        return next == -1 ? 0 : (char)next;
    }

    /**
     * Skip characters until the next character is the given one.
     * @param c
     *            the character to search for.
     * @return The character or <code>(char)0x00</code> when it was not found
     */
    public char skipTo(char c) {
        int index = text.indexOf(c, position);
        if(index != -1) {
            position = index;
            return c;
        }
        return 0;
    }

    /**
     * A String representation of this parser
     * @return String
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + text;
    }

    public static int hexValue(char hex) {
        if(hex >= '0' && hex <= '9') {
            return hex - '0';
        }
        if(hex >= 'A' && hex <= 'F') {
            return hex - 'A' + 10;
        }
        if(hex >= 'a' && hex <= 'f') {
            return hex - 'a' + 10;
        }
        return -1;
    }
}

// Small replacement for the jaku Roku ECP library: turns the body of an ECP answer into the caller's data.
package com.jaku.core;

import java.io.IOException;

public interface JakuParser<T> {
    T parse(String body) throws IOException;
}

// A small replacement for ConnectSDK (not served): the error a failed request or discovery reports.
package com.connectsdk.service.command;

public class ServiceCommandError extends Exception {
    public ServiceCommandError(String message) {
        super(message);
    }
}

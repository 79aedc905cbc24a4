package com.fm.openinstall.model;

/**
 * Stand-in for OpenInstall's {@code AppData} (the OpenInstall SDK is not served): the channel code
 * and custom data of an install or wake-up. The stand-in has no attribution data, so both are
 * empty.
 */
public class AppData {
    private final String channel;
    private final String data;

    public AppData(String channel, String data) {
        this.channel = channel;
        this.data = data;
    }

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AppData{channel='" + channel + "', data='" + data + "'}";
    }
}

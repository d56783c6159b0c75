/*
 * Plain public fields describing an available update: version, download url, time, notes and size.
 */
package com.belnenor.app.upload;

/**
 * 新版本信息
 */
public class UpDataData {
    public String version;
    public String uploadurl;
    public String time;
    public String content;
    public String size;
}

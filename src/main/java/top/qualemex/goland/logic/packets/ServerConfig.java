/*
 * Plain server settings record: host, port, version strings, a message and two download file
 * names. The port is a boxed Integer, so it is null when missing.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class ServerConfig {

    //сервер
    @SerializedName("server")
    public String server;

    //порт
    @SerializedName("port")
    public Integer port;

    //минимальная версия
    @SerializedName("minimal")
    public String minimal;

    //версия
    @SerializedName("version")
    public String version;

    //сообщение
    @SerializedName("message")
    public String message;

    //apk файл
    @SerializedName("apk")
    public String apk;

    //exe файл
    @SerializedName("exe")
    public String exe;
}

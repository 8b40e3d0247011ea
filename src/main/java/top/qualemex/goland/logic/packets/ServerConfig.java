package top.qualemex.goland.logic.packets;

public class ServerConfig {

    //сервер
    @s0.c_2("server")
    public String server;

    //порт
    @s0.c_2("port")
    public Integer port;

    //минимальная версия
    @s0.c_2("minimal")
    public String minimal;

    //версия
    @s0.c_2("version")
    public String version;

    //сообщение
    @s0.c_2("message")
    public String message;

    //apk файл
    @s0.c_2("apk")
    public String apk;

    //exe файл
    @s0.c_2("exe")
    public String exe;
}

/*
 * Plain Gson-mapped data holder; the SerializedName annotations bind its fields to the JSON keys
 * name and args.
 */
package command;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a CMD packet: a command name and its arguments, for example
 * {"name":"reload","args":["a"]}.
 */
public class Command {
    @SerializedName("name")
    public String name;
    @SerializedName("args")
    public String[] args;
}

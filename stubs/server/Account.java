// Stand-in for the game's server: an account of its in-memory world.
package server;

public class Account {
    public String login;
    public String password;
    public Hero hero;

    public Account(String login, String password, Hero hero) {
        this.login = login;
        this.password = password;
        this.hero = hero;
    }
}

package app.ui2;

public class PageEvent {
    String path;

    public PageEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isMarkdown() {
        // Checks the ending .md, and a null path throws.
        return path.endsWith(".md");
    }
}

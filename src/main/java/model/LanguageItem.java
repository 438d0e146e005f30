package model;

/**
 * One language the user can choose: its locale key, its flag drawable and its name in that language.
 */
public final class LanguageItem {
    public final String key;
    public final int flag;
    public final String name;

    public LanguageItem(String key, int flag, String name) {
        this.key = key;
        this.flag = flag;
        this.name = name;
    }
}

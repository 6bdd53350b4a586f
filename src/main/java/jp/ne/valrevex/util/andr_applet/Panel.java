package jp.ne.valrevex.util.andr_applet;

/** Declared by the main view; holds nothing yet. */
public class Panel
{
}

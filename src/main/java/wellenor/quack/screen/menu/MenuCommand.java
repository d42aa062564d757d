/*
 * Pairs a label that is fixed at construction with an action that subclasses supply through
 * execute.
 */
package wellenor.quack.screen.menu;

/**
 * A labelled action for a MenuButton: the label is the button's text and execute runs on a click.
 */
public abstract class MenuCommand {
	private String label;

	public MenuCommand(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public abstract void execute();
}

/*
 * A text button labeled from a MenuCommand; each click runs the command and then clears the
 * checked state, so the button never stays toggled.
 */
package wellenor.quack.screen.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class MenuButton extends TextButton {
	public MenuButton(TextButtonStyle style, final MenuCommand menuCommand) {
		super(menuCommand.getLabel(), style);
		this.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				menuCommand.execute();
				setChecked(false);
			}
		});
	}
}

/*
 * Pairs a libGDX TextField with an int index, both given to the constructor and exposed through
 * getters.
 */
package top.qualemex.goland.logic.packets;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

//Индекс текстовых  полей
public class IndexedTextField {

    //порядок текстовых полей
    int index;

    //текстовое поле
    TextField field;

    public IndexedTextField(int index, TextField field) {
        this.index = index;
        this.field = field;
    }

    public int getIndex() {
        return index;
    }

    public TextField getField() {
        return field;
    }
}

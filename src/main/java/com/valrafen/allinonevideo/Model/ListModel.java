package com.valrafen.allinonevideo.Model;

import java.util.List;

/**
 * A list answer of the video API: {"result": [...]}.
 */
public class ListModel<T> {

    private List<T> result;

    public List<T> getResult() {
        return result;
    }
}

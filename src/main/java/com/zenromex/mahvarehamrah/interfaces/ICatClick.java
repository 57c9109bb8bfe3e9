/*
 * Callback that receives the Category that was tapped.
 */
package com.zenromex.mahvarehamrah.interfaces;

import com.zenromex.mahvarehamrah.entities.Category;

public interface ICatClick {
    void onCatClick(Category category);
}

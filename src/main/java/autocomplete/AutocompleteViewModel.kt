package autocomplete

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds the keyword typed into the toolbar's search field, shared by the shop-name autocomplete
 * activity (which writes it) and its fragment (which observes it).
 */
class AutocompleteViewModel : ViewModel() {

    private val mutableKeyword = MutableLiveData<String>()
    val keyword: LiveData<String> = mutableKeyword

    fun updateKeyword(keyword: String) {
        mutableKeyword.value = keyword
    }
}

/*
 * Displays every remote config key and value as a searchable list. RemoteConfigScreen gets a
 * RemoteConfigViewModel built by its factory from the given FirebaseRemoteConfig and collects its
 * configs flow, so each map the view model emits recomposes the list. ConfigList keeps the search
 * text in its own remembered state and hands each edit to the view model's onTextChangedListener,
 * which replaces the map with a filtered one, so the text field and the list change together on
 * each keystroke.
 */
package app.debug.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.favoritefolder.Divider
import app.favoritefolder.LoginScaffold
import app.ui.theme.AppTheme

/*
* Show remote config
* */
@Composable
fun RemoteConfigScreen(
    firebaseRemoteConfig: FirebaseRemoteConfig,
    viewModel: RemoteConfigViewModel = viewModel(
        factory = RemoteConfigViewModel.RemoteConfigViewModelFactory(firebaseRemoteConfig = firebaseRemoteConfig)
    )
) {
    // Reading this delegated value subscribes to the configs flow, so each new map the view model
    // emits triggers recomposition.
    val remoteConfigs by viewModel.configs.collectAsState()

    ConfigList(remoteConfigs, viewModel::onTextChangedListener)
}

@Composable
private fun ConfigList(
    remoteConfigList: Map<String, Any>,
    onTextChangedListener: (keyword: String) -> Unit,
) {
    // The keyword is held here rather than in the view model; it is kept across recompositions and
    // starts empty, which matches the unfiltered list.
    var keyword by remember { mutableStateOf("") }
    AppTheme {
        // The search field sits in the title slot of the top bar, so filtering is driven from
        // there.
        Scaffold(topBar = {
            LoginScaffold(
                title = {
                    TextField(
                        value = keyword,
                        onValueChange = {
                            keyword = it
                            onTextChangedListener(keyword)
                        },
                        modifier = Modifier
                            .padding(0.dp),
                        leadingIcon = {
                            Icon(Icons.Default.Search, contentDescription = null)
                        },
                    )
                },
                modifier = Modifier
                    .shadow(4.dp)
                    .padding(bottom = 0.5.dp),
                {
                    Icon(Icons.Default.Settings, contentDescription = null)
                }
            )
        }) { padding ->
            Surface {
                LazyColumn(
                    modifier = Modifier
                        .padding(padding)
                ) {
                    // Entries are copied to a list on each recomposition; their order is the map's
                    // iteration order, which the view model builds sorted by key, and each entry
                    // is destructured into key and value.
                    items(remoteConfigList.entries.toList()) { (key, value) ->
                        ConfigItem(key, value)
                        // A divider follows every item, the last one included.
                        Divider()
                    }
                }
            }
        }
    }
}

@Composable
fun ConfigItem(key: String, value: Any?) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both Texts take weight 1f, so key and value each get half of the row width and a long
        // key wraps instead of pushing the value aside.
        Text(
            text = key,
            modifier = Modifier.weight(1f)
        )
        // A null value is shown as the text null; values coming from the view model are already
        // strings.
        Text(
            text = value?.toString() ?: "null",
            modifier = Modifier.weight(1f)
        )
    }
}

package binding

import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.BannerBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton

/** View binding of the parking screen (activity_parking_area). */
class ParkingAreaBinding(
    val root: RelativeLayout,
    val addParkingButton: FloatingActionButton,
    val banner: BannerBinding,
    val noParking: LinearLayout,
    val recyclerView: RecyclerView,
    val toolbar: MaterialToolbar
)

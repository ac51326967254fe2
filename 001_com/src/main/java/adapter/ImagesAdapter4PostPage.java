package adapter;

/** Post list variant: at most three pictures, the third telling how many more there are ("+N"). */
public class ImagesAdapter4PostPage extends ImagesAdapter {
    private static final int MAX = 3;

    @Override
    protected String markOf(int position) {
        if (position == MAX - 1 && data.size() > MAX) return "+" + (data.size() - MAX);
        return super.markOf(position);
    }

    @Override
    public int getItemCount() {
        return Math.min(MAX, data.size());
    }
}

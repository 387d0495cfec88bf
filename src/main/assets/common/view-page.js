// The page body's script: tables open in full (ConnieTable.viewTable), and images open in the media viewer
// (ConnieViewPage.mediaFileClicked with the file locators of the page's media images and the one tapped).
(function () {
    var tables = document.querySelectorAll('body > table, body > div > table, .table-wrap > table');
    var locations = [];
    for (var i = 0; i < tables.length; i++) {
        (function (table) {
            var rect = table.getBoundingClientRect();
            locations.push({ top: rect.top + window.scrollY, height: rect.height });
            table.addEventListener('click', function () {
                if (window.ConnieTable) ConnieTable.viewTable(table.outerHTML);
            });
        })(tables[i]);
    }
    if (window.ConnieViewPage) ConnieViewPage.registerTables(JSON.stringify(locations));
})();

// Called by the app once the page has loaded: each media image (data-media-id, data-media-collection) opens the
// viewer at its own position.
function handleImages() {
    var images = document.querySelectorAll('img[data-media-id]');
    var locators = [];
    for (var i = 0; i < images.length; i++) {
        // in the shape of FileLocator as Gson reads it (each part a value class)
        locators.push({
            id: { value: images[i].getAttribute('data-media-id') },
            collectionName: { value: images[i].getAttribute('data-media-collection') || '' },
            occurrenceKey: { value: '' }
        });
    }
    for (var j = 0; j < images.length; j++) {
        (function (position) {
            images[position].addEventListener('click', function () {
                ConnieViewPage.mediaFileClicked(JSON.stringify(locators), position, null);
            });
        })(j);
    }
}
